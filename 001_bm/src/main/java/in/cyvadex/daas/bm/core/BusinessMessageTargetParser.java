/*
 * Turns one target expression string into the targets it names.
 */
package in.cyvadex.daas.bm.core;

public interface BusinessMessageTargetParser {

    Iterable<BusinessMessageTarget> parse(String targetExpression);

}
