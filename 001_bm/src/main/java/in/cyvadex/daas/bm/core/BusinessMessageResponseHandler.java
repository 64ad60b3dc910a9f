package in.cyvadex.daas.bm.core;

/**
 * Receives the outcome of a send. DummyBusinessMessageResponseHandler only logs it.
 */
public interface BusinessMessageResponseHandler {

    /**
     *  Callback invoke after message sending
     */
    void onResponse(BusinessMessageResponse response);

}
