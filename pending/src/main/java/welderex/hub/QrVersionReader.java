/*
 * Validates a sampled symbol's module grid against the DataMatrixVersion size table and copies out
 * its data regions, dropping the one-module border around each region. The constructor picks the
 * version whose symbolRows and symbolColumns equal the matrix height and width. It then fills
 * bitMatrix with the regions packed edge to edge. readBit and readByte read from that packed
 * matrix, and each read also marks its position in mirroredBitMatrix, which thus records every
 * module consumed so far.
 */
package welderex.hub;

public final class QrVersionReader {

    public final BitMatrix bitMatrix;

    public final BitMatrix mirroredBitMatrix;

    public final DataMatrixVersion version;

    /**
     * Throws the shared AuthException in four cases: the height is below 8 or above 144, the
     * height or width is odd, or no version in DataMatrixVersion.ALL has exactly this height and
     * width.
     */
    public QrVersionReader(final BitMatrix bitMatrix) throws AuthException {

        final int dimension = bitMatrix.height;

        if (dimension < 8) {

            throw AuthException.getInstance();
        }

        if (dimension <= 144) {

            if ((dimension & 1) == 0) {

                final DataMatrixVersion[] versions = DataMatrixVersion.ALL;

                if ((dimension & 1) == 0) {

                    final int width = bitMatrix.width;

                    if ((width & 1) == 0) {

                        final int length = versions.length;
                        int i = 0;
                        // Linear scan: the first version whose rows and columns both match is
                        // used.
                        while (i < length) {

                            final DataMatrixVersion version = versions[i];

                            if (version.symbolRows != dimension || version.symbolColumns != width) {

                                ++i;
                            } else {

                                this.version = version;


                                final int symbolRows = this.version.symbolRows;
                                if (dimension != symbolRows) {
                                    throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                                }


                                final int regionRowSize = this.version.regionRows;
                                final int regionColSize = this.version.regionColumns;


                                // Integer division counts whole regions. For example, height 32
                                // with regionRows 14 gives 2, and the 4 leftover rows are the
                                // region borders.
                                final int nbRegionRows = dimension / regionRowSize;


                                final int regionColumnSize = width / regionColSize;


                                final BitMatrix bitMatrix2 = new BitMatrix(regionColumnSize * regionColSize, nbRegionRows * regionRowSize);
                                for (int i2 = 0; i2 < nbRegionRows; i2++) {
                                    final int i3 = i2 * regionRowSize;
                                    for (int i4 = 0; i4 < regionColumnSize; i4++) {
                                        final int i5 = i4 * regionColSize;
                                        for (int i6 = 0; i6 < regionRowSize; i6++) {
                                            // Each region plus its border spans regionRows + 2
                                            // source rows, so row i6 of region i2 sits at
                                            // (regionRows + 2) * i2 + 1 + i6. With regionRows 14,
                                            // region 1 reads source rows 17 to 30 and skips border
                                            // rows 15, 16 and 31.
                                            final int i7 = (regionRowSize + 2) * i2 + 1 + i6;
                                            final int i8 = i3 + i6;
                                            for (int i9 = 0; i9 < regionColSize; i9++) {
                                                // Columns use the same offset, with regionColumns +
                                                // 2 per region.
                                                if (bitMatrix.get((regionColSize + 2) * i4 + 1 + i9, i7)) {
                                                    bitMatrix2.set(i5 + i9, i8);
                                                }
                                            }
                                        }
                                    }
                                }


                                this.bitMatrix = bitMatrix2;


                                // Starts all clear and matches the packed matrix in size; readBit
                                // sets bits in it as positions are read.
                                this.mirroredBitMatrix = new BitMatrix(this.bitMatrix.width, this.bitMatrix.height);
                                return;
                            }
                        }
                        throw AuthException.getInstance();
                    }
                }
                throw AuthException.getInstance();
            }
        }
        throw AuthException.getInstance();
    }

    // Negative coordinates wrap around to the opposite edge of the symbol.
    public final boolean readBit(int row, int column, int numRows, int numColumns) {
        // A negative row moves to the bottom rows and shifts the column by 4 - ((numRows + 4) &
        // 7). For example, row -1 with numRows 12 becomes row 11 with column + 4; with numRows 10
        // the column shift is -2.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        // Checked after the row fix-up, so a column pushed negative by that shift wraps too. The
        // row is then adjusted by 4 - ((numColumns + 4) & 7) in the same way.
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        // The position is marked as read before its value is returned, whether the module is set
        // or clear.
        this.mirroredBitMatrix.set(column, row);
        return this.bitMatrix.get(column, row);
    }

    /**
     * Packs eight modules into one byte, most significant bit first: (row - 2, column - 2) becomes
     * bit 7 and (row, column) becomes bit 0. Every read goes through readBit, so wrapping and
     * marking apply to each module.
     */
    public final int readByte(int row, int column, int numRows, int numColumns) {
        int bits1 = (readBit(row - 2, column - 2, numRows, numColumns) ? 1 : 0) << 1;
        if (readBit(row - 2, column - 1, numRows, numColumns)) {
            bits1 |= 1;
        }
        int bits2 = bits1 << 1;
        if (readBit(row - 1, column - 2, numRows, numColumns)) {
            bits2 |= 1;
        }
        int bits3 = bits2 << 1;
        if (readBit(row - 1, column - 1, numRows, numColumns)) {
            bits3 |= 1;
        }
        int bits4 = bits3 << 1;
        if (readBit(row - 1, column, numRows, numColumns)) {
            bits4 |= 1;
        }
        int bits5 = bits4 << 1;
        if (readBit(row, column - 2, numRows, numColumns)) {
            bits5 |= 1;
        }
        int bits6 = bits5 << 1;
        if (readBit(row, column - 1, numRows, numColumns)) {
            bits6 |= 1;
        }
        int bits7 = bits6 << 1;
        return readBit(row, column, numRows, numColumns) ? bits7 | 1 : bits7;
    }
}
