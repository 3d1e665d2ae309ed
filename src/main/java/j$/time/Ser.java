/*
 * Externalizable proxy that Duration.writeReplace returns. writeExternal writes the type byte,
 * then seconds as a long and nanos as an int; readExternal checks the byte and rebuilds through
 * Duration.ofSeconds; readResolve then hands that Duration back in place of the proxy.
 */
package j$.time;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The serialized form of Duration (type 1): its seconds and nanos.
 */
final class Ser implements Externalizable {
    private static final long serialVersionUID = -7683839454370182990L;
    private byte type;
    private Object object;

    /**
     * Externalizable deserialization needs this public no-argument constructor to create the proxy
     * before readExternal fills it.
     */
    public Ser() {
    }

    Ser(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeByte(type);
        Duration duration = (Duration) object;
        out.writeLong(duration.seconds);
        out.writeInt(duration.nanos);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        type = in.readByte();
        // Any type byte other than 1 is rejected before the payload is read.
        if (type != 1) {
            throw new InvalidClassException("Unknown serialized type");
        }
        // ofSeconds normalizes the nanos into 0..999,999,999 and gives the shared ZERO for (0, 0).
        object = Duration.ofSeconds(in.readLong(), in.readInt());
    }

    private Object readResolve() {
        return object;
    }
}
