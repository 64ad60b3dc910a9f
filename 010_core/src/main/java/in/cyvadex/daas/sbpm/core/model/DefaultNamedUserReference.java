/*
 * Plain holder for a user reference's id, type and name, with a factory that copies another
 * UserReference.
 */
package in.cyvadex.daas.sbpm.core.model;

/**
 * A plain named user reference; from copies any UserReference, with its name when it has one.
 */
public class DefaultNamedUserReference implements NamedUserReference {

    private String refId;

    private String type;

    private String name;

    /**
     * Copies id and type from any UserReference; the name is copied only from a NamedUserReference
     * and stays null otherwise. A null user throws NullPointerException at the first getter.
     */
    public static DefaultNamedUserReference from(UserReference user) {
        DefaultNamedUserReference reference = new DefaultNamedUserReference();
        reference.setRefId(user.getRefId());
        reference.setType(user.getType());
        if (user instanceof NamedUserReference) {
            reference.setName(((NamedUserReference) user).getName());
        }
        return reference;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
