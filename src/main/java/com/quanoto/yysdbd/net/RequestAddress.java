package com.quanoto.yysdbd.net;

/**
 * 存储网络请求地址的类
 */

public class RequestAddress {


    /**
     * Every endpoint below is built by appending a path to this base, so changing it moves all
     * requests at once. Paths start with a slash and the base must not end with one, or the joined
     * address gets a double slash. The base is read once, when this class loads, from the system
     * property kdgk.base (e.g. http://127.0.0.1:8080/kdgk for the stand-in server in stubs/kdgk),
     * so the property must be set before then; without it the address below is used.
     */
    public static final String URL_BASE=System.getProperty("kdgk.base", "https://quiz-api.example/kdgk");
    //登录
    public static final String URL_LOGIN=URL_BASE+"/user/login";
    //回调
    public static final String URL_CALLBACK=URL_BASE+"/callback/addCallback2";
    //短信登录
    public static final String URL_SMSLOGIN=URL_BASE+"/user/smsloginnew";
    //发送短信验证码
    public static final String URL_SENDSMS=URL_BASE+"/user/sendSms";
    //获取做题信息
    public static final String URL_GETZUOTIINFO=URL_BASE+"/tiFBTiku/getZuotiInfo";

    //生成订单
    public static final String URL_CREATEORDER=URL_BASE+ "/order/createorder";
    //获取价格列表
    public static final String URL_GETPRICELIST=URL_BASE+"/price/pricelist";
    //修改昵称
    public static final String URL_NICKEDIT=URL_BASE+"/user/updateNickname";
    //获取STS信息
    public static final String URL_GETSTS=URL_BASE+"/stsobject/getSts2";
    //获取试卷地区列表
    public static final String URL_SHIJUANDIQULIEBIAO=URL_BASE+"/shijuan/getShijuanDiqu";
    //获取错题日期列表
    public static final String URL_CUOTIDATELIEBIAO=URL_BASE+"/tiCuoti/getCuotiDate";
    //获取试卷列表
    public static final String URL_SHIJUANLIEBIAO=URL_BASE+"/shijuan/getShijuanByDiqu";
    //获取题目数据
    public static final String URL_GETTIDATA=URL_BASE+"/tiFBTiku/getTiData";
    //答题
    public static final String URL_DATI=URL_BASE+"/tiFBTiku/daTi";
    //根据词汇获取题目
    public static final String URL_GETTIBYCIHUIID=URL_BASE+"/tiFBTiku/getTiByCihui";
    //根据日期获取错题
    public static final String URL_GETCUOTIBYDATE=URL_BASE+"/tiFBTiku/getCuotiByDate";
    //获取收藏日期列表
    public static final String URL_TISHOUCANGDATELIEBIAO=URL_BASE+"/tiFBTiku/getShoucangDate";
    //根据日期获取收藏的题目
    public static final String URL_GETSHOUCANGTIBYDATE=URL_BASE+"/tiFBTiku/getShoucangTiByDate";
    //收藏题目
    public static final String URL_TISHOUCANG=URL_BASE+"/tiFBTiku/shoucangTi";
    //交卷
    public static final String URL_JIAOJUAN=URL_BASE+"/lianxi/jiaojuan";
    //删除练习列表项
    public static final String URL_LIANXILIEBIAOSHANCHU=URL_BASE+"/lianxi/deleteLianxiLiebiao";
    //获取练习列表
    public static final String URL_LIANXILIEBIAO=URL_BASE+"/lianxi/getLianxiLiebiao";
    //答题
    public static final String URL_LIANXIDATI=URL_BASE+"/lianxi/daTi";
    //获取练习题
    public static final String URL_GETLIANXITI=URL_BASE+"/lianxi/getLianxiTi";
    //查询是否是VIP用户
    public static final String URL_ISVIP=URL_BASE+"/user/isvip";
    //获取我的笔记列表
    public static final String URL_GETBIJILIEBIAO=URL_BASE+"/biji/getBijiLiebiao";
    //删除笔记
    public static final String URL_BIJISHANCHU=URL_BASE+"/biji/bijiShanchu";
    //获取协议
    public static final String URL_XIEYIXIANGQING=URL_BASE+"/xieyi/getByAppAndLeixing";
    //使用激活码
    public static final String URL_USECODE=URL_BASE+"/code/usecode";
    //增加笔记
    public static final String URL_BIJIADD=URL_BASE+"/biji/addBiji";
    //编辑笔记
    public static final String URL_BIJIBIANJI=URL_BASE+"/biji/editBiji";
    //收藏词汇
    public static final String URL_CIHUISHOUCANG=URL_BASE+"/cihui/shoucangCihui";
    //获取词汇数据
    public static final String URL_GETCIHUIDATA=URL_BASE+"/cihui/getCihuiData";
    //单词掌握
    public static final String URL_CIHUIZHANGWO=URL_BASE + "/cihui/cihuiZhangwo";
    //单词搜索
    public static final String URL_CIHUISOUSUO=URL_BASE + "/cihui/cihuisousuo";
    //收藏词汇列表
    public static final String URL_CIHUISHOUCANGLIEBIAO=URL_BASE + "/cihui/getCihuiShoucangLiebiao";
    //首页分类
    public static final String URL_GETSHOUYEFENLEI=URL_BASE+"/tiKeypoint/getTiPoints";
    //添加练习题
    public static final String URL_CREATELIANXI=URL_BASE+"/lianxi/addLianxi";
    //获取QQ群信息
    public static final String URL_GETQQQUNINFO=URL_BASE+"/app/getQQqun";
    //获取版本信息
    public static final String URL_GETVERSION=URL_BASE+ "/version/getversion";
    //获取言语理解数据
    public static final String URL_GETYANYULIJIEDATA=URL_BASE+ "/tiFBTiku/getYyljData";
    //获取高频单词列表
    public static final String URL_GETGAOPINCIHUILIEBIAO=URL_BASE+ "/cihui/getGaopinCihui";
    //新用户
    public static final String URL_NEWUSER=URL_BASE+ "/app/newUser";
    //活跃用户
    public static final String URL_LIVEUSER=URL_BASE+ "/app/liveUser";
    //启动应用
    public static final String URL_UPAPP=URL_BASE+ "/app/upApp";
    //上报错误
    public static final String URL_ADDERROR=URL_BASE+ "/error/addError";

}
