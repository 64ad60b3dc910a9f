package in.cyvadex.daas.bm.core;

/**
 * Creates a visitable for a target and request. The rules for selecting messages are left to the
 * implementation.
 */
public interface BusinessMessageVisitableBuilder {

    //all the constraints and conditions put here , just like the code from caller.
    BusinessMessageVisitable build(BusinessMessageTarget target, BusinessMessageRequest request);

}
