/*
 * Encodes and decodes BER-TLV data, where each element is a tag, a length and a value, and
 * elements whose first tag byte has bit 0x20 set hold nested elements. Encoding goes through
 * append: for a compound object it first serialises the children into the compoundValue field,
 * then writes tag, length and value, with valueOf choosing between that field and the plain value.
 * Decoding goes through parse, which reads tag, length and value in turn from a Buffer and
 * recurses into compound values with a new BerTlv.
 */
package it.reply.loyalty.card.sdk.manager.utility.bertlv;

import java.util.ArrayList;
import java.util.Arrays;

public class BerTlv {
    
    /**
     * Serialised children of the compound object currently being appended; it is overwritten on
     * each compound append and read through valueOf until then.
     */
    private byte[] compoundValue;
    
    private void appendLength(Buffer buffer, TlvDataObject tlvDataObject) {
        
        byte[] length;
        
        if (isAppendingLongFormLength(tlvDataObject)) {
            length = buildLongFormLength(tlvDataObject);
        } else {
            length = buildShortFormLength(tlvDataObject);
        }
        
        buffer.appendDataBlock(length);
        
    }
    
    private void appendTag(Buffer buffer, TlvDataObject tlvDataObject) {
        
        byte[] tag = tlvDataObject.getTag();
        
        buffer.appendDataBlock(tag);
        
    }
    
    private void appendValue(Buffer buffer, TlvDataObject tlvDataObject) {
        
        byte[] value = valueOf(tlvDataObject);
        
        buffer.appendDataBlock(value);
        
    }
    
    /**
     * Children are encoded with a separate BerTlv, so nested compound children overwrite that
     * instance's compoundValue rather than this one.
     */
    private void buildCompoundValue(TlvDataObject compound) {
        
        
        BerTlv berTlv = new BerTlv();
        
        Buffer buffer = new Buffer();
        
        for (int i = 0; i < compound.getChildrenTlvDataObject().length; i++) {
            berTlv.append(buffer, compound.getChildrenTlvDataObject()[i]);
        }
        
        compoundValue = buffer.getDataBuffer();
        
        
    }
    
    /**
     * Long form is 0x80 plus the count of length bytes, followed by those bytes big-endian; a 300
     * byte value gives HexBuffer bytes 0x01 0x2C, so the header is 0x82 0x01 0x2C.
     */
    private byte[] buildLongFormLength(TlvDataObject tlvDataObject) {
        
        HexBuffer lengthBuffer = new HexBuffer(valueOf(tlvDataObject).length);
        int longFormLength = lengthBuffer.getHexBuffer().length;
        
        byte[] headerBuffer = new byte[longFormLength+1];
        
        headerBuffer[0] = (byte) (0x80+longFormLength);
        
        System.arraycopy(lengthBuffer.getHexBuffer(), 0, headerBuffer, 1, lengthBuffer.getHexBuffer().length);
            
        return headerBuffer;
        
    }
    
    private byte[] buildShortFormLength(TlvDataObject tlvDataObject) {
        return new byte[] {(byte) valueOf(tlvDataObject).length};
    }
    
    /**
     * Lengths up to 0x7F fit the single-byte short form.
     */
    private boolean isAppendingLongFormLength(TlvDataObject tlvDataObject) {
        
        return valueOf(tlvDataObject).length > 0x7F;
        
    }
    
    private boolean isCompoundTag(byte[] tag) {

        
        return ( (tag[0] & 0x20) != 0);
        
    }
    
    private boolean isParsingLongFormLength(byte[] lengthField) {
        return (lengthField[0] & 0x80)==0x80;
    }
    
    /**
     * When no byte is left to read, the empty length field is taken as length 0.
     */
    private int parseLength(Buffer buffer) {
        
        byte[] lengthField = buffer.readDataBlock(1);
        
        int length = 0;
        
        if (lengthField.length == 0) {
            length = 0;
        } else if (isParsingLongFormLength(lengthField)) {
            length = parseLongFormLength(buffer, lengthField);
        } else {
            length = parseShortFormLength(lengthField);
        }
        
        return length;
        
        
    }
    
    /**
     * The low seven bits of the first byte give how many length bytes follow, and HexBuffer reads
     * those as an unsigned big-endian number.
     */
    private int parseLongFormLength(Buffer buffer, byte[] lengthField) {
        
        int longFormLength = lengthField[0] & 0x7F;
        
        lengthField = buffer.readDataBlock(longFormLength);
        
        return (new HexBuffer(lengthField)).getIntValue();
        
        
        
    }
    
    private int parseShortFormLength(byte[] lengthField) {
        return (new HexBuffer(lengthField)).getIntValue();
    }
    
    /**
     * A first byte whose low five bits are all set (0x1F) starts a multi-byte tag; the next byte
     * is always taken, and further bytes follow while the last one read has bit 0x80 set and data
     * remains.
     */
    private byte[] parseTag(Buffer buffer) {
        
        Buffer tag = new Buffer();
        
        tag.insertDataBlock(buffer.readDataBlock(1));
        
        if ((tag.getDataBuffer()[0] & 0x1F) == 0x1F) {
            
            tag.appendDataBlock(buffer.readDataBlock(1));
            
            while (buffer.leftDataBytes() > 0 && (tag.getDataBuffer()[tag.size() - 1] & 0x80) != 0) {
                tag.appendDataBlock(buffer.readDataBlock(1));
            }
            
            
        }
        
        return tag.getDataBuffer();
        
    }
    
    private byte[] parseValue(Buffer buffer, int length) {
        return buffer.readDataBlock(length);
    }
    
    private byte[] valueOf(TlvDataObject tlvDataObject) {
        return (tlvDataObject.isCompound()) ? compoundValue : tlvDataObject.getValue();
    }
    
    /**
     * buildCompoundValue must run before the length and value are written, because both read
     * compoundValue through valueOf.
     */
    public void append(Buffer buffer, TlvDataObject tlvDataObject) {
        
        if (tlvDataObject.isCompound()) {
            buildCompoundValue(tlvDataObject);
        }
        
        appendTag(buffer, tlvDataObject);
        appendLength(buffer, tlvDataObject);
        appendValue(buffer, tlvDataObject);
        
    }
    
    /**
     * Returns the first object whose tag bytes match exactly, or null; children are not searched.
     */
    public TlvDataObject lookForTag(TlvDataObject[] tlvDataObjects, byte[] tag) {
        
        for (int i = 0; i < tlvDataObjects.length; i++) {
            if (Arrays.equals(tlvDataObjects[i].getTag(), tag)) {
                return tlvDataObjects[i];
            }
        }
        
        return null;
        
    }

    /**
     * For a compound tag exactly length bytes are handed to a new BerTlv and parsed as children;
     * otherwise they become a primitive value.
     */
    public TlvDataObject[] parse(byte[] buffer) {
        
        ArrayList<TlvDataObject> tlvDataObject = new ArrayList<TlvDataObject>();
        
        Buffer berTlv = new Buffer(buffer);
        byte[] value;
        
        while (berTlv.leftDataBytes()>0) {
            
            byte[] tag;
            int length;
            
            tag = parseTag(berTlv);
            length = parseLength(berTlv);
            
            if (isCompoundTag(tag)) {
                BerTlv berTlv2 = new BerTlv();
                tlvDataObject.add(new TlvDataObject(tag, berTlv2.parse(berTlv.readDataBlock(length))));
            } else {
                value = parseValue(berTlv, length);
                tlvDataObject.add(new TlvDataObject(tag, value));
            }
            
        }
        
        return tlvDataObject.toArray(new TlvDataObject[tlvDataObject.size()]);
        
        
    }
    
    /**
     * Measures the encoded size by encoding into a scratch buffer.
     */
    public int sizeOf(TlvDataObject[] tlvDataObject) {
        
        Buffer buffer = new Buffer();
        
        append(buffer, tlvDataObject);
        
        return buffer.size();
        
    }
    
    public void append(Buffer buffer, TlvDataObject[] tlvDataObject) {
        for (int i = 0; i < tlvDataObject.length; i++) {
            append(buffer, tlvDataObject[i]);
        }
    }
    
    

}
