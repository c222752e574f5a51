package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvavo.vidoed.earnmonyeny.helper.AppPreferences;

import org.junit.Test;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void freshInstallLoadsConfigAndRoutesToLogin() throws Exception {
        Intent next = launchFromLauncher();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18383/Home/auth", AppPreferences.getAuth());
    }
}
