/*
 * Describes the large Data Matrix symbol, whose data is split into ten interleaved blocks.
 */
package app.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

// Symbol info split into ten interleaved blocks.
public final class LargeSymbolInfo extends SymbolInfo {

    @Override
    public final int getDataLengthForInterleavedBlock(final int index) {
        // Indexes 0 to 8 get 156 data codewords and index 9 gets 155.
        return (index <= 8) ? 156 : 155;
    }

    @Override
    public final int getInterleavedBlockCount() {
        return 10;
    }

    public LargeSymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        super(rectangular, dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, rsBlockData, rsBlockError);
    }
}
