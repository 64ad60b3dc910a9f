/*
 * Plain holder for a business reference's id, type and name, set through setters and returned
 * unchanged by the getters; nothing is checked or derived.
 */
package in.cyvadex.daas.sbpm.core.model;

/**
 * A plain named business reference.
 */
public class DefaultNamedBusinessReference implements NamedBusinessReference {

    private String refId;

    private String type;

    private String name;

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
