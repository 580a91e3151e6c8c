// Colour overlay: the picture mixed towards inColor by ratio times inColor's alpha.
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform lowp float ratio;
uniform lowp vec4 inColor;

void main() {
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = vec4(mix(color.rgb, inColor.rgb, ratio * inColor.a), color.a);
}
