/*
 * A route out of an activity: the inherited code and name make it an ActionReference that
 * getNextActions offers as a next action, while type, next activity id and the memoRequired flag
 * are read from the JSON along with them.
 */
package in.cyvadex.daas.sbpm.core.model;

/**
 * A router as written in a JSON process definition.
 */
public class DefaultActivityRouter extends DefaultActionReference implements ActivityRouter {

    private String type;

    private String nextActivityId;

    private boolean memoRequired;

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getNextActivityId() {
        return nextActivityId;
    }

    public void setNextActivityId(String nextActivityId) {
        this.nextActivityId = nextActivityId;
    }

    @Override
    public boolean isMemoRequired() {
        return memoRequired;
    }

    public void setMemoRequired(boolean memoRequired) {
        this.memoRequired = memoRequired;
    }

}
