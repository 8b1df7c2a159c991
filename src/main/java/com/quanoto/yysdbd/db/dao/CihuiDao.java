/*
 * Stores and reads CihuiBean rows through an ORMLite Dao taken from the shared DatabaseHelper in
 * the constructor. Writes go through add, which inserts or updates one bean. addList numbers a
 * whole list by position and saves it on one thread connection, and getAllCihuis reads the rows
 * back sorted by that number. Every method catches SQLException, prints it and reports failure as
 * an empty list or false instead of throwing.
 */
package com.quanoto.yysdbd.db.dao;

import android.content.Context;

import com.gy.mbaselibrary.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.DatabaseConnection;
import com.quanoto.yysdbd.bean.CihuiBean;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.List;

public class CihuiDao { 
	private Dao<CihuiBean, Integer> cihuiDao;
	private DatabaseHelper helper;
	private Context context; 
	public CihuiDao(Context context){
		this.context=context;
		try {
			helper=DatabaseHelper.getHelper(context);
			cihuiDao=helper.getDao(CihuiBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 添加
	 * @param cihuiBean
	 */
	public void add(CihuiBean cihuiBean) {
		try {  
			// createOrUpdate inserts the bean when its id has no row yet and updates that row
			// otherwise, so saving the same bean twice keeps one row.
			cihuiDao.createOrUpdate(cihuiBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 添加
	 * @param list
	 */
	public void addList(List<CihuiBean> list) {
		DatabaseConnection conn;
		try {
			conn = cihuiDao.startThreadConnection();
			Savepoint savepoint = conn.setSavePoint(null);
			for (int i=0;i<list.size();i++){
				CihuiBean bean=list.get(i);
				// The list index becomes the bean's order number: beans a, b, c get 0, 1, 2 and
				// come back in that order from getAllCihuis. The passed beans themselves are
				// changed.
				bean.setOrdernumber(i);
				// add catches its own SQLException, so a bean that fails is skipped and the loop
				// and the commit still go on.
				add(bean);
			}

			conn.commit(savepoint);
			cihuiDao.endThreadConnection(conn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<CihuiBean> getAllCihuis() {
		List<CihuiBean> cihuiBeans;
		QueryBuilder<CihuiBean, Integer> queryBuilder = cihuiDao.queryBuilder();
		try {
			// Ascending on ORDERNUMBER, the value addList assigns.
			queryBuilder.orderBy("ORDERNUMBER",true);
			cihuiBeans = cihuiDao.query(queryBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
			// Failure yields an empty list, so callers need no null check on this path.
			cihuiBeans=new ArrayList<>();
		}
		return cihuiBeans;
	}
	/**
	 * 删除词汇
	 */
	public boolean deleteCihuis(){
		DeleteBuilder<CihuiBean, Integer> deleteBuilder = cihuiDao.deleteBuilder();
		try {
			// The prepared delete has no where clause, so every row is removed.
			cihuiDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * 删除词汇
	 */
	public boolean deleteCihuiByCihuiid(String cihuiid){
		DeleteBuilder<CihuiBean, Integer> deleteBuilder = cihuiDao.deleteBuilder();
		try {
			// Returns true even when no row has this CIHUIID, because the row count from delete is
			// not checked.
			deleteBuilder.where().eq("CIHUIID",cihuiid);
			cihuiDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
}
