package in.cyvadex.daas.edm.sms.impl;

import java.util.List;

/**
 * The functions to help session of sender between service
 */
public interface HttpCookieCallback {

    /**
     * Names of the response cookies to keep.
     */
    String[] acceptedCookieNames();

    void saveCookie(List<String> cookies);

    String getCookie();

}
