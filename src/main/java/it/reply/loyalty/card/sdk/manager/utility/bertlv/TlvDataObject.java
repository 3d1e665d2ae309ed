/*
 * Holds one TLV element: a tag plus either a primitive byte value or an array of child elements,
 * the latter marking it as compound. Helper constructors and getters convert the value to and from
 * text or packed BCD digits through BcdBuffer. equals and hashCode both compare the tag, value and
 * children arrays by content, so they stay consistent.
 */
package it.reply.loyalty.card.sdk.manager.utility.bertlv;

import java.util.Arrays;

public class TlvDataObject {

    private TlvDataObject[] childrenTlvDataObject;
    private byte[] tag;
    private byte[] value;

    public TlvDataObject(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TlvDataObject other = (TlvDataObject) obj;
        if (!Arrays.equals(childrenTlvDataObject, other.childrenTlvDataObject)) {
            return false;
        }
        if (!Arrays.equals(tag, other.tag)) {
            return false;
        }
        if (!Arrays.equals(value, other.value)) {
            return false;
        }
        return true;
    }

    /**
     * Decodes the value bytes with the platform default charset.
     */
    public Object getAnsValue() {
        return new String(value);
    }

    public TlvDataObject[] getChildrenTlvDataObject() {
        return childrenTlvDataObject;
    }

    /**
     * Reads the value as left-justified BCD with the given digit count, which must match the count
     * used when encoding.
     */
    public int getNumericValue(int nibbles) {
        return new BcdBuffer(nibbles, value).getIntValue();
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(childrenTlvDataObject);
        result = prime * result + Arrays.hashCode(tag);
        result = prime * result + Arrays.hashCode(value);
        return result;
    }

    /**
     * Only the children constructor sets childrenTlvDataObject, so objects made by the other
     * constructors are primitive.
     */
    public boolean isCompound() {
        return childrenTlvDataObject != null;
    }

    @Override
    public String toString() {
        return "TlvDataObject [tag=[" + Utility.buildHexStringFromByteArray(tag)
                + "], value=" + (value == null ? "null" : Utility.buildHexStringFromByteArray(value))
                + ", childrenTlvDataObject=" + "[" + Arrays.toString(childrenTlvDataObject) + "]"
                + "]";
    }

    /**
     * The text is encoded with the platform default charset.
     */
    public TlvDataObject(byte[] tag, String value) {
        this(tag, value.getBytes());
    }

    public TlvDataObject(byte[] tag, TlvDataObject[] childrenTlvDataObject) {
        this.tag = tag;
        this.childrenTlvDataObject = childrenTlvDataObject;
    }

    /**
     * Packs value into nibbles BCD digits, so 123 with 4 nibbles is padded to "0123" and stored as
     * 0x01 0x23.
     */
    public TlvDataObject(byte[] tag, int value, int nibbles) {
        this.tag = tag;
        this.value = (new BcdBuffer(nibbles, value)).getBcdBuffer();
    }

}
