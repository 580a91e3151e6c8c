// The masked mix: the original picture where the mask is black, the chain's picture where it is
// red. With a blank picture in the chain (mode 1) the red part is cleared: the cut-out.
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D sourceTexture;
uniform sampler2D maskTexture;
uniform lowp float ratio;
uniform highp vec2 realWH;

void main() {
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    lowp vec4 source = texture2D(sourceTexture, textureCoordinate);
    lowp float m = texture2D(maskTexture, textureCoordinate).r * ratio;
    gl_FragColor = mix(source, color, m);
}
