/*
 * Low-level helpers for reading Protocol Buffers wire format directly from a RandomAccessFile,
 * advancing its file pointer. One decodes a varint, and the other skips over a field's value
 * according to its wire type.
 */
package app.keys;

import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class ProtoWireReader {
    /**
     * Each byte adds its low 7 bits at the next 7-bit position, and a clear high bit ends the
     * number. For example, bytes 0xAC 0x02 give 44 | (2 << 7) = 300. End of file partway through
     * throws EOFException, while ten bytes that all flag continuation log a warning and return 0.
     */
    public static long readVarint(RandomAccessFile file) throws IOException {
        long value = 0L;
        int shift = 0;

        // A varint occupies at most 10 bytes
        for(int count = 0; count < 10; count++) {
            int read = file.read();
            if(read < 0) {
                throw new EOFException("EOF in varint");
            }

            value |= (long)(read & 127) << shift;
            if((read & 128) == 0) {
                return value;
            }

            shift += 7;
        }

        Log.w("ProtoWireReader", "Varint > 10 bytes — corrupt file");
        return 0L;
    }

    /**
     * Wire type 0 is a varint, 1 a fixed 8 bytes, 2 a varint length followed by that many bytes,
     * and 5 a fixed 4 bytes. Any other type is logged and nothing is consumed. Seeking past the
     * end does not throw; the next read reports end of file.
     */
    public static void skipField(RandomAccessFile file, int wireType) throws IOException {
        if(wireType == 0) {
            readVarint(file);
        } else if(wireType != 1) {
            if(wireType != 2) {
                if(wireType == 5) {
                    file.seek(file.getFilePointer() + 4L);
                } else {
                    Log.e("ProtoWireReader", "Unknown wire type " + wireType);
                }
            } else {
                long length = readVarint(file);
                file.seek(file.getFilePointer() + length);
            }
        } else {
            file.seek(file.getFilePointer() + 8L);
        }
    }
}
