package com.telmeno.core.base.services;

import com.android.volley.Response;

import org.json.JSONObject;

/** The signed-in user and the SDK's user server; found through {@link a#a(Class)}. */
public interface IUserService {
    /** The signed-in user, null while nobody is signed in. */
    Object getWxUserInfo();

    /**
     * The result arrives through Volley's listener or errorListener, not as a return value.
     */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
