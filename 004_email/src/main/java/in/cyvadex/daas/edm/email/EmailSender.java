package in.cyvadex.daas.edm.email;

/**
 * The Email Sender
 */
public interface EmailSender {

    /**
     * Delivers one message; what happens on null or failure depends on the implementation.
     */
    void send(EmailMessage message);

}
