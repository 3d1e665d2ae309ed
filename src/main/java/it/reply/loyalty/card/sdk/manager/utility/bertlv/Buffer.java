package it.reply.loyalty.card.sdk.manager.utility.bertlv;

import java.util.Arrays;

/**
 * Class that represents a buffer of data.
 */
public class Buffer {

    /**
     * Backing array. Only the first size bytes are data, and the rest is spare capacity.
     */
    private byte[] dataBuffer;
    /**
     * Extra room added each time insertDataBlock has to grow the array. With 0, every growth is to
     * the exact size.
     */
    private int initialCapacity;
    /**
     * Cursor shared by reads, inserts and overwrites. Each of them advances it past the bytes it
     * handled.
     */
    private int dataBlockPointer;
    private int size;

    public Buffer() {
        this(new byte[0], 0);
    }

    public Buffer(byte[] dataBuffer) {
        this(dataBuffer, 0);
    }

    public Buffer(byte[] dataBuffer, int bufSize) {
        initialize(dataBuffer, bufSize);
    }

    public Buffer(int bufSize) {
        this(new byte[0], bufSize);
    }

    public void appendByte(byte value) {
        appendDataBlock(new byte[] {value});
    }

    /**
     * This method inserts byteArray imput parameter after current buffer using setDataBlockPointer
     * method and insertDataBlock method.
     *
     * @param byteArray to insert in buffer
     */
    public void appendDataBlock(byte[] byteArray) {
        appendDataBlock(byteArray, byteArray.length);
    }

    /**
     * This method inserts len elements of byteArray input parameter after current buffer using
     * setDataBlockPointer method and insertDataBlock method.
     *
     * @param byteArray to append to buffer
     * @param len       of byteArray elements to append to buffer
     */
    public void appendDataBlock(byte[] byteArray, int len) {
        // Appending moves the cursor to the end and leaves it there, so a following read returns
        // nothing until the cursor is moved back.
        setDataBlockPointer(size());
        insertDataBlock(byteArray, len);
    }

    /**
     * This method returns the free capacity left in the underlying buffer.
     *
     * @return remaining buffer capacity
     */
    public int capacity() {
        return dataBuffer.length - size;
    }

    /**
     * This method removes all data from the buffer.
     */
    public void clear() {
        setDataBlockPointer(0);
        delete();
    }

    /**
     * This method clears all buffer data after the actual data block pointer position.
     */
    public void delete() {
        // Keeps the bytes before the cursor and drops spare capacity. The cursor stays where it
        // is, now equal to size.
        byte[] tmpBuff = new byte[dataBlockPointer];
        System.arraycopy(dataBuffer, 0, tmpBuff, 0, dataBlockPointer);
        dataBuffer = tmpBuff;
        size = dataBuffer.length;
    }

    /**
     * This method clears all buffer data before the actual data block pointer position and resets
     * the pointer.
     */
    public void deleteBefore() {
        byte[] tmpBuff = new byte[this.size() - dataBlockPointer];
        System.arraycopy(dataBuffer, dataBlockPointer, tmpBuff, 0, tmpBuff.length);
        dataBuffer = tmpBuff;
        size = dataBuffer.length;
        dataBlockPointer = 0;
    }

    /**
     * This method fills the buffer with a fixed value.
     *
     * @param fillValue to append to buffer
     * @param len       of bytes to append
     */
    public void fill(byte fillValue, int len) {
        byte[] byteArray = new byte[len];
        Arrays.fill(byteArray, fillValue);
        appendDataBlock(byteArray);
    }

    /**
     * This method returns current buffer's data block pointer position.
     *
     * @return buffer pointer
     */
    public int getDataBlockPointer() {
        return dataBlockPointer;
    }

    /**
     * This method returns a copy of underlying data buffer.
     *
     * @return buffer data
     */
    public byte[] getDataBuffer() {
        // Returns only the used bytes, as a new array, so callers cannot change the buffer through
        // it.
        byte[] dataBufferCopy = new byte[size()];
        System.arraycopy(dataBuffer, 0, dataBufferCopy, 0, size());
        return dataBufferCopy;
    }

    /**
     * This method inserts a block of data at current position.
     *
     * @param byteArray to insert in buffer
     */
    public void insertDataBlock(byte[] byteArray) {
        insertDataBlock(byteArray, byteArray.length);
    }

    /**
     * This method inserts a block of data of a given length at current position.
     *
     * @param byteArray to insert in buffer
     * @param len       of byteArray elements to insert
     */
    public void insertDataBlock(byte[] byteArray, int len) {
        int newLen = size() + len;

        // The overlapping shift below is well defined because System.arraycopy copies as if
        // through a temporary array.
        if (capacity() >= byteArray.length) {
            // shift the data after the pointer to make room for the inserted block
            System.arraycopy(dataBuffer, dataBlockPointer, dataBuffer, dataBlockPointer + len,
                    size() - dataBlockPointer);
            System.arraycopy(byteArray, 0, dataBuffer, dataBlockPointer, len);
        } else {
            // Grows to the exact new size plus initialCapacity, then copies the part before the
            // cursor, the new block and the rest, in that order.
            byte[] temp = new byte[newLen + initialCapacity];
            System.arraycopy(dataBuffer, 0, temp, 0, dataBlockPointer);
            System.arraycopy(byteArray, 0, temp, dataBlockPointer, len);
            System.arraycopy(dataBuffer,
                    dataBlockPointer,
                    temp,
                    dataBlockPointer + len,
                    size() - dataBlockPointer);
            dataBuffer = temp;
        }

        size = newLen;
        // The cursor ends after the inserted block, so consecutive inserts keep their order.
        dataBlockPointer += len;
    }

    /**
     * This method returns remaining bytes in buffer.
     *
     * @return number of remaining bytes in buffer starting from current data block pointer position
     */
    public int leftDataBytes() {
        return size() - dataBlockPointer;
    }

    /**
     * This method writes a block of data replacing the existing ones.
     *
     * @param byteArray to overwrite in buffer
     */
    public void overwriteDataBlock(byte[] byteArray) {
        // May extend past the current size, and always reallocates to exactly the new size.
        int newSize = Math.max(size(), dataBlockPointer + byteArray.length);

        byte[] tempBuff = new byte[newSize];
        System.arraycopy(dataBuffer, 0, tempBuff, 0, size());
        System.arraycopy(byteArray, 0, tempBuff, dataBlockPointer, byteArray.length);
        dataBuffer = tempBuff;
        size = newSize;
        dataBlockPointer += byteArray.length;
    }

    /**
     * This method reads a block of data of a given length starting at current position.
     *
     * @param len of data to read
     * @return data block read
     */
    public byte[] readDataBlock(int len) {
        // Never throws for a long len: at the end it returns an empty array, otherwise at most the
        // bytes left.
        if (dataBlockPointer == size()) {
            return new byte[0];
        }
        int checkLen = dataBlockPointer + len;
        if (checkLen > size()) {
            len = size() - dataBlockPointer;
        }
        byte[] readBytes = Arrays.copyOfRange(dataBuffer, dataBlockPointer, dataBlockPointer + len);
        dataBlockPointer += len;

        return readBytes;
    }

    /**
     * This method reads a block of data starting at current position to the end of the buffer.
     * @return data block read
     */
    public byte[] readDataBlock() {
        return readDataBlock(size() - dataBlockPointer);
    }

    /**
     * This method sets the data block pointer at a given position.
     * @param dataBlockPointer relative position
     */
    public void setDataBlockPointer(int dataBlockPointer) {
        this.dataBlockPointer = dataBlockPointer;
    }

    /**
     * This method returns the buffer size.
     *
     * @return buffer size
     */
    public int size() {
        return size;
    }

    private void initialize(byte[] dataBuffer, int bufSize) {
        this.initialCapacity = bufSize;
        this.dataBuffer = new byte[bufSize];
        this.size = 0;
        this.dataBlockPointer = 0;

        // The given array is copied in, so later changes to it do not affect this buffer.
        insertDataBlock(dataBuffer);

        /* must be after insert to avoid moving data pointer after first insert */
        this.dataBlockPointer = 0;
    }
}
