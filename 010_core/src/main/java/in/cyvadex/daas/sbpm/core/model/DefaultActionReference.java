/*
 * Holds an action's code and name; the shared StartProcessActionReference pairs
 * ActionReference.START_PROCESS with a fixed label for the action that begins a process.
 */
package in.cyvadex.daas.sbpm.core.model;

/**
 * A plain action reference; StartProcessActionReference is the agreed action that starts a process.
 */
public class DefaultActionReference implements ActionReference {

    public static final DefaultActionReference StartProcessActionReference =
            new DefaultActionReference(ActionReference.START_PROCESS, "开始");

    private String code;

    private String name;

    /**
     * The empty constructor and setters let Jackson fill the fields, which DefaultActivityRouter
     * relies on when it is read from JSON.
     */
    public DefaultActionReference() {
    }

    public DefaultActionReference(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
