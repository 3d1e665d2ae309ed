package session;

import com.garsalio.enilive.R;

/**
 * The string resources that the library's secure storage shows.
 */
public final class StringResources {

    public static final int message_problem_encryption = R.string.message_problem_encryption;

    private StringResources() { }
}
