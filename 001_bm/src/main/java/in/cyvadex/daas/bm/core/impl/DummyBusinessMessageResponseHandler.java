/*
 * Response handler that only logs each response it gets at debug level and does nothing else with
 * it.
 */
package in.cyvadex.daas.bm.core.impl;

import in.cyvadex.daas.bm.core.BusinessMessageResponse;
import in.cyvadex.daas.bm.core.BusinessMessageResponseHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DummyBusinessMessageResponseHandler implements BusinessMessageResponseHandler {

    private static final Log logger = LogFactory.getLog(DummyBusinessMessageResponseHandler.class);

    @Override
    public void onResponse(BusinessMessageResponse response) {
        // The guard skips the String.format work when debug logging is off; the response is
        // rendered through its toString.
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("the response is '%s'", response));
        }
    }
}
