package com.privetix.paidashi.conv;

/**
 * Reads the orientation tag from the EXIF block (APP1) of JPEG bytes as the camera hands them
 * over.
 */
public class Exif {

    /**
     * Returns the rotation in degrees (0, 90, 180 or 270) that the orientation tag asks for, or 0
     * when the data holds no EXIF orientation.
     */
    public static int getOrientation(byte[] jpeg) {
        if (jpeg == null || jpeg.length < 4 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
            return 0;
        }
        int offset = 2;
        // Walks the JPEG segments up to the image data, looking for "Exif\0\0" in APP1.
        while (offset + 4 <= jpeg.length && (jpeg[offset] & 0xFF) == 0xFF) {
            int marker = jpeg[offset + 1] & 0xFF;
            if (marker == 0xDA || marker == 0xD9) {
                break;
            }
            int length = read(jpeg, offset + 2, 2, false);
            if (length < 2 || offset + 2 + length > jpeg.length) {
                break;
            }
            if (marker == 0xE1 && length >= 8 && read(jpeg, offset + 4, 4, false) == 0x45786966) {
                return readTiffOrientation(jpeg, offset + 10, length - 8);
            }
            offset += 2 + length;
        }
        return 0;
    }

    private static int readTiffOrientation(byte[] data, int tiff, int size) {
        if (size < 8) {
            return 0;
        }
        int order = read(data, tiff, 4, false);
        boolean little = order == 0x49492A00;
        if (!little && order != 0x4D4D002A) {
            return 0;
        }
        int ifd = read(data, tiff + 4, 4, little);
        if (ifd < 8 || ifd + 2 > size) {
            return 0;
        }
        int count = read(data, tiff + ifd, 2, little);
        for (int i = 0; i < count; i++) {
            int entry = ifd + 2 + i * 12;
            if (entry + 12 > size) {
                break;
            }
            if (read(data, tiff + entry, 2, little) == 0x0112) {
                switch (read(data, tiff + entry + 8, 2, little)) {
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        return 0;
                }
            }
        }
        return 0;
    }

    private static int read(byte[] data, int offset, int length, boolean littleEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[offset + (littleEndian ? length - 1 - i : i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }
}
