package in.cyvadex.daas.edm;

/**
 * The edm error handler interface
 */
public interface EdmErrorHandler {

    /**
     * do error handle
     * @param throwable throwable
     * @param error edm error
     */
    void handle(Throwable throwable, EdmError error);
}
