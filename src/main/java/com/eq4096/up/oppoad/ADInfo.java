/*
 * Mutable holder for one ad's request, configs, loaded data, display container and reloading
 * thread, with every field public and read or written directly.
 */
package com.eq4096.up.oppoad;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class ADInfo{
    public Object callback = null;
    public JSONObject req = null;
    public JSONObject adconfig = null;
    public JSONObject config = null;
    public Object ad_data =null;
    public Object ad =null;
    public ViewGroup container = null;
    public LoadThread loader_thread = null;//继续/暂停ad_data的加载
    public int max = 0;
    public int count_a = 0;
    public int count_b = 0;
    public boolean ready = false;
    public boolean loading = false;
    public void destroy(){
        // Only hides the view and stops nothing else, and container must be set first or this
        // throws NullPointerException.
        container.setVisibility(View.GONE);
    }
}
