// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android):
// com.opensource.svgaplayer.SVGAVideoEntity. Holds only where the animation came from and its bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final byte[] bytes;

    public SVGAVideoEntity(String source, byte[] bytes) {
        this.source = source;
        this.bytes = bytes;
    }

    public String getSource() {
        return source;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
