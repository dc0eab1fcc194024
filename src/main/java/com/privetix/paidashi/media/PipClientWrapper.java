package com.privetix.paidashi.media;

/**
 * Thin pass-through to PipClient. Return codes come back unchanged, and init also passes the
 * package name from MediaEnvironment.
 */
public class PipClientWrapper {
    private PipClient pipClient;
    
    public PipClientWrapper(){
        pipClient = new PipClient();
    }

    public int init(int loops, int indexInBuffer, int maxChunkSize, int channels, int samplesPerSec, int bytesPerSec, int blockAlign){
        return pipClient.init(MediaEnvironment.getPackageName2(), loops, indexInBuffer, maxChunkSize, channels, samplesPerSec, bytesPerSec, blockAlign);
    }

    public int writeData(byte[] data, int tag){
        return pipClient.writedata(data, tag);
    }

    public int writeDataWithLoc(byte[] data, int tag, int channels, int samplesPerSec, int bytesPerSec, int blockAlign){
        return pipClient.writedata_withloc(data, tag, channels, samplesPerSec, bytesPerSec, blockAlign);
    }

    public int readData(byte[] data){
        return pipClient.readdata(data);
    }

    public int release(){
        return pipClient.release();
    }
}
