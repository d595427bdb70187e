/*
 * Editable text layer built on DoodleLayer. It holds the string, its alignment, the part that is
 * colored (ColorTarget), a nullable color and a nullable font scale. The popup's listeners and
 * snapshot task read and rewrite these values as the user edits.
 */
package com.zalsabex.video.doodle;

public final class DoodleText extends DoodleLayer {
  private String text;
  private TextAlignment alignment;
  private ColorTarget fill;
  private Integer color;
  private Float fontScale;

  public final void setText(String text) {
    this.text = text;
  }

  public final String getText() {
    return this.text;
  }

  public final void setAlignment(TextAlignment alignment) {
    this.alignment = alignment;
  }

  public final TextAlignment getAlignment() {
    return this.alignment;
  }

  public final void setFill(ColorTarget fill) {
    this.fill = fill;
  }

  public final ColorTarget getFill() {
    return this.fill;
  }

  public final void setColor(Integer color) {
    this.color = color;
  }

  public final Integer getColor() {
    return this.color;
  }

  public final void setFontScale(Float fontScale) {
    this.fontScale = fontScale;
  }

  public final Float getFontScale() {
    return this.fontScale;
  }

  /**
   * Defaults are empty text, centred alignment, font coloring, color 0 and scale 0.0. The snapshot
   * task later sets the scale to slider progress divided by 100.
   */
  public DoodleText() {
    super(0);
    this.text = "";
    this.alignment = TextAlignment.CENTER;
    this.fill = ColorTarget.FONT;
    this.color = 0;
    this.fontScale = 0.0F;
  }
}
