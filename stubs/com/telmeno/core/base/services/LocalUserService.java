/*
 * Stand-in for the signed-in user and the SDK's user server, which can't be had here; registered
 * for ServiceLoader. Nobody is signed in until signIn is called.
 */
package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalUserService implements IUserService {
    private static Object user;

    public static void signIn(Object signedInUser) {
        user = signedInUser;
    }

    @Override
    public Object getWxUserInfo() {
        return user;
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (user == null) {
            errorListener.onErrorResponse(new VolleyError("nobody is signed in"));
            return;
        }
        try {
            listener.onResponse(new JSONObject().put("cdid", cdid));
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }
}
