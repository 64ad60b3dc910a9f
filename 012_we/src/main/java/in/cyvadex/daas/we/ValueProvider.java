package in.cyvadex.daas.we;

/**
 * Supplies a single string value; the code shows nothing more about it.
 */
public interface ValueProvider {
	String getValue();
}
