package com.jason.shortcut;

/**
 * Attribute id arrays for the custom views, each followed by its index constants. Every index must
 * equal the position of its attribute in the matching array. For example, TouchPanel_c is 3
 * because 0x7f01000e is the fourth entry of TouchPanel. Reordering or inserting ids in an array
 * without renumbering its constants makes lookups return a different attribute's value.
 */
public final class StyleableAttrs {

  /**
   * Attributes that can be used with a ListRowView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #ListRowView_content com.jason.shortcut:content}</code></td><td></td></tr>
   * <tr><td><code>{@link #ListRowView_destination com.jason.shortcut:destination}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#ListRowView_content
   * @attr ref com.jason.shortcut.R.styleable#ListRowView_destination
   */
  public static final int[] ListRowView = {
      0x7f010000, 0x7f010001
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#content}
   * attribute's value can be found in the {@link #ListRowView} array.
   *
   * @attr name com.jason.shortcut:content
   */
  public static final int ListRowView_content = 0;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#destination}
   * attribute's value can be found in the {@link #ListRowView} array.
   *
   * @attr name com.jason.shortcut:destination
   */
  public static final int ListRowView_destination = 1;
  /**
   * Attributes that can be used with a RoundImageView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #RoundImageView_roundWidth com.jason.shortcut:roundWidth}</code></td><td></td></tr>
   * <tr><td><code>{@link #RoundImageView_roundHeight com.jason.shortcut:roundHeight}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#RoundImageView_roundWidth
   * @attr ref com.jason.shortcut.R.styleable#RoundImageView_roundHeight
   */
  public static final int[] RoundImageView = {
      0x7f010002, 0x7f010003
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#roundWidth}
   * attribute's value can be found in the {@link #RoundImageView} array.
   *
   * @attr name com.jason.shortcut:roundWidth
   */
  public static final int RoundImageView_roundWidth = 0;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#roundHeight}
   * attribute's value can be found in the {@link #RoundImageView} array.
   *
   * @attr name com.jason.shortcut:roundHeight
   */
  public static final int RoundImageView_roundHeight = 1;
  /**
   * Attributes that can be used with a RoundRelativeLayout.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #RoundRelativeLayout_drawX com.jason.shortcut:drawX}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#RoundRelativeLayout_drawX
   */
  public static final int[] RoundRelativeLayout = {
      0x7f010004
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#drawX}
   * attribute's value can be found in the {@link #RoundRelativeLayout} array.
   *
   * @attr name com.jason.shortcut:drawX
   */
  public static final int RoundRelativeLayout_drawX = 0;
  /**
   * Attributes that can be used with a RoundToolItemView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #RoundToolItemView_radius com.jason.shortcut:radius}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#RoundToolItemView_radius
   */
  public static final int[] RoundToolItemView = {
      0x7f010005
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#radius}
   * attribute's value can be found in the {@link #RoundToolItemView} array.
   *
   * @attr name com.jason.shortcut:radius
   */
  public static final int RoundToolItemView_radius = 0;
  /**
   * Attributes that can be used with a SixAnglesView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #SixAnglesView_view_type com.jason.shortcut:view_type}</code></td><td></td></tr>
   * <tr><td><code>{@link #SixAnglesView_length com.jason.shortcut:length}</code></td><td></td></tr>
   * <tr><td><code>{@link #SixAnglesView_degree com.jason.shortcut:degree}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#SixAnglesView_view_type
   * @attr ref com.jason.shortcut.R.styleable#SixAnglesView_length
   * @attr ref com.jason.shortcut.R.styleable#SixAnglesView_degree
   */
  public static final int[] SixAnglesView = {
      0x7f010006, 0x7f010007, 0x7f010008
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#view_type}
   * attribute's value can be found in the {@link #SixAnglesView} array.
   *
   * @attr name com.jason.shortcut:view_type
   */
  public static final int SixAnglesView_view_type = 0;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#length}
   * attribute's value can be found in the {@link #SixAnglesView} array.
   *
   * @attr name com.jason.shortcut:length
   */
  public static final int SixAnglesView_length = 1;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#degree}
   * attribute's value can be found in the {@link #SixAnglesView} array.
   *
   * @attr name com.jason.shortcut:degree
   */
  public static final int SixAnglesView_degree = 2;
  /**
   * Attributes that can be used with a ThemeCheckView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #ThemeCheckView_theme com.jason.shortcut:theme}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#ThemeCheckView_theme
   */
  public static final int[] ThemeCheckView = {
      0x7f010009
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#theme}
   * attribute's value can be found in the {@link #ThemeCheckView} array.
   *
   * @attr name com.jason.shortcut:theme
   */
  public static final int ThemeCheckView_theme = 0;
  /**
   * Attributes that can be used with a ToolbarCheckView.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #ToolbarCheckView_tool_item com.jason.shortcut:tool_item}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#ToolbarCheckView_tool_item
   */
  public static final int[] ToolbarCheckView = {
      0x7f01000a
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#tool_item}
   * attribute's value can be found in the {@link #ToolbarCheckView} array.
   *
   * @attr name com.jason.shortcut:tool_item
   */
  public static final int ToolbarCheckView_tool_item = 0;
  /**
   * Attributes that can be used with a TouchPanel.
   * Includes the following attributes:</p>
   *
   * <table>
   * <colgroup align="left" />
   * <colgroup align="left" />
   * <tr><th>Attribute</th><th>Description</th></tr>
   * <tr><td><code>{@link #TouchPanel_num com.jason.shortcut:num}</code></td><td></td></tr>
   * <tr><td><code>{@link #TouchPanel_position_x com.jason.shortcut:position_x}</code></td><td></td></tr>
   * <tr><td><code>{@link #TouchPanel_position_y com.jason.shortcut:position_y}</code></td><td></td></tr>
   * <tr><td><code>{@link #TouchPanel_c com.jason.shortcut:c}</code></td><td></td></tr>
   * </table>
   *
   * @attr ref com.jason.shortcut.R.styleable#TouchPanel_num
   * @attr ref com.jason.shortcut.R.styleable#TouchPanel_position_x
   * @attr ref com.jason.shortcut.R.styleable#TouchPanel_position_y
   * @attr ref com.jason.shortcut.R.styleable#TouchPanel_c
   */
  public static final int[] TouchPanel = {
      0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
  };
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#num}
   * attribute's value can be found in the {@link #TouchPanel} array.
   *
   * @attr name com.jason.shortcut:num
   */
  public static final int TouchPanel_num = 0;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#position_x}
   * attribute's value can be found in the {@link #TouchPanel} array.
   *
   * @attr name com.jason.shortcut:position_x
   */
  public static final int TouchPanel_position_x = 1;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#position_y}
   * attribute's value can be found in the {@link #TouchPanel} array.
   *
   * @attr name com.jason.shortcut:position_y
   */
  public static final int TouchPanel_position_y = 2;
  /**
   * <p>This symbol is the offset where the {@link com.jason.shortcut.R.attr#c}
   * attribute's value can be found in the {@link #TouchPanel} array.
   *
   * @attr name com.jason.shortcut:c
   */
  public static final int TouchPanel_c = 3;
}
