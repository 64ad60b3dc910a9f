/*
 * Carries the listener name and event of a failed dispatch to the error handler; toString builds
 * the text that DefaultEdm's default handler logs.
 */
package in.cyvadex.daas.edm;

/**
 * Tells which listener name and which event a failed dispatch was for.
 */
public class EdmError {

    private final String name;

    private final Object event;

    public EdmError(String name, Object event) {
        this.name = name;
        this.event = event;
    }

    public String getName() {
        return name;
    }

    public Object getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return String.format("name='%s', event='%s'", name, event);
    }
}
