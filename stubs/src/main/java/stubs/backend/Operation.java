package stubs.backend;

/**
 * Part of the stand-in for the app's backend (see BackendServer): one operation, registered for a
 * Json servlet method or a REST path.
 */
public interface Operation {

    /** Who may call an operation: anyone, any valid ticket (a user's or the system's), or a user. */
    enum Access { NONE, TICKET, USER }

    Reply handle(Call call) throws BackendError;
}
