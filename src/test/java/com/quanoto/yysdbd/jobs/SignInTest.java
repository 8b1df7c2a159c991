package com.quanoto.yysdbd.jobs;

import android.widget.EditText;
import android.widget.TextView;

import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppHarness {

    @Test
    public void smsCodeLoginReachesMainWithTheHomeData() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.cb_xieyi).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        click(login, R.id.tv_sendcode);
        until(() -> server.smsCodes.containsKey("13800000001"));
        until(() -> !((TextView) login.findViewById(R.id.tv_sendcode)).isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000001"));
        click(login, R.id.tv_login);
        MainActivity main = follow(MainActivity.class);
        assertTrue(ProjectApp.getInstance().isLogin());
        until(() -> !text(main, R.id.tv_timucount).isEmpty());
        assertEquals("24", text(main, R.id.tv_timucount));
    }

    @Test
    public void aWrongCodeGivesTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.cb_xieyi).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_code)).setText("0000000");
        click(login, R.id.tv_login);
        until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ProjectApp.getInstance().isLogin());
    }
}
