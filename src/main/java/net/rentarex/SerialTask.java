/*
 * A Task subtype listed as serial, built from a Source or an int.
 */
package net.rentarex;

import config.Source;

public final class SerialTask extends Task {
    public SerialTask(Source source) {
    }

    public SerialTask(int i) {
    }
}
