/*
 * Lists the authentication steps AuthFlowTask can require before running its callback.
 */
package unnamed;

public enum AuthStep
{
    NONE,
    LOGIN,
    NUMBER_VERIFY
}
