// Stand-in for the ULTS test-harness listeners library (com.ults.listeners), which no registry
// serves: the challenge kinds that the 3-D Secure SDK's challenge screens report.
package com.ults.listeners;

public enum ChallengeType {
    SINGLE_TEXT_INPUT,
    SINGLE_SELECT,
    MULTI_SELECT,
    OUT_OF_BAND,
    HTML_UI
}
