package in.cyvadex.daas.bm.core;

/**
 * Hands BusinessMessage instances to a visitor. The implementation decides which ones.
 */
public interface BusinessMessageVisitable {

    //all the constraints and conditions put here , just like the code from caller.
    void accept(BusinessMessageVisitor visitor);

}
