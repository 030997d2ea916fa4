/*
 * Gives every brand the same toolbar config with the fog grey style, whatever brand is passed.
 */
package common;

import uk.co.ee.myee.R;

/** The toolbar style of a brand. */
public class BrandThemeProvider {
    public ToolbarConfig forBrand(String brand) {
        ToolbarConfig.Builder builder = new ToolbarConfig.Builder();
        builder.toolbarStyle = R.color.fog_grey;
        return new ToolbarConfig(builder, (byte) 0);
    }
}
