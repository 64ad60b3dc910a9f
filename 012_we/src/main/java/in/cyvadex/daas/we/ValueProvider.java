package in.cyvadex.daas.we;

/**
 * Supplies a single string value.
 */
public interface ValueProvider {
	String getValue();
}
