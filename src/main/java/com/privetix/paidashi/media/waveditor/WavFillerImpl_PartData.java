/*
 * WavFiller implementation whose fill writes nothing and always returns false.
 */
package com.privetix.paidashi.media.waveditor;

public class WavFillerImpl_PartData implements WavFiller {

    public WavFillerImpl_PartData(){

    }

    @Override
    public boolean fill() {
        return false;
    }
}
