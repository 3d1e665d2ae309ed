/**
 * Stand-ins for servers that can't be had here: each is a small working replacement that serves
 * on a local port (its main) and can be started in-process by tests.
 */
package stubs;
