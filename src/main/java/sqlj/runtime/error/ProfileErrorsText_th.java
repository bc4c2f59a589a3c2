/*
 * Gives localized text for each profile error code; lookups go through ListResourceBundle, which
 * builds its key map from the array getContents returns.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_th extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys repeat the PRO- codes used in the other profile error bundles, so the same code resolves
   * here for this locale; rows may appear in any order.
   */
  private static final Object[][] contents = {
    { "PRO-0007", "สถานะโหมดไม่ถูกต้อง: {0}" },
    { "PRO-0008", "เริ่มต้นอินสแตนซ์โปรไฟล์ {0} ไม่ได้" },
    { "PRO-0009", "เริ่มต้นอินสแตนซ์โปรไฟล์ที่กำหนดลำดับ {0} ไม่ได้" },
    { "PRO-0010", "ไม่ใช่โปรไฟล์: {0}" },
    { "PRO-0016", "ประเภทชุดคำสั่งไม่ถูกต้อง: {0}" },
    { "PRO-0018", "ประเภทการรันไม่ถูกต้อง: {0}" },
    { "PRO-0019", "ประเภทชุดผลลัพธ์ไม่ถูกต้อง: {0}" },
    { "PRO-0012", "บทบาทไม่ถูกต้อง: {0}" },
    { "PRO-0014", "Descriptor ไม่ถูกต้อง: {0}" },
  };
}
