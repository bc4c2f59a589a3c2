/*
 * Supplies the Thai text for JPub's error, warning and usage messages as a Java resource bundle.
 * Callers look up a message by its key and get back a translated string. Keys made only of digits
 * hold error and warning texts, most with {0}, {1} or {2} placeholders for values filled in at run
 * time. Keys starting with "m" hold single lines of the command-line help, which are printed in
 * key order to build the usage screen.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Thai locale because of the "_th" suffix on the
 * base name. Any key not listed here is looked up in the parent bundles of that base name before a
 * MissingResourceException is thrown.
 */
public class JPubMessagesText_th extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the key/value pairs into
   * its own map. This method returns the static array itself, so every instance shares it. A null
   * key or value in any row makes that first lookup throw.
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Each row is a {key, text} pair. Leading spaces in the "m" entries indent the help lines and
   * must be kept. If the texts are formatted with MessageFormat, a doubled single quote such as
   * ''package'' in 151 prints as one quote, and {0} takes the first argument. For example, 107
   * formatted with "foo" reads as an invalid -methods=foo option. Gaps in the numbers, such as 106
   * or 111, are resolved through the parent bundles.
   */
  static final Object[][] contents =
  {
    {"105", "ข้อผิดพลาด: ขออภัย  ระบบไม่สร้างวิธี \"{0}\" เนื่องจากวิธีดังกล่าวใช้ประเภทที่ไม่ได้รับการรองรับ"},
    {"107", "ข้อผิดพลาด: ตัวเลือก -methods={0} ไม่ถูกต้อง"},
    {"108", "ข้อผิดพลาด: ตัวเลือก -case={0} ไม่ถูกต้อง"},
    {"109", "ข้อผิดพลาด:  ตัวเลือก -implements={0} ไม่ถูกต้อง"},
    {"110", "ข้อผิดพลาด:  ตัวเลือก -mapping={0} ไม่ถูกต้อง"},
    {"112", "ข้อผิดพลาด: ตัวเลือก -numbertypes={0} ไม่ถูกต้อง"},
    {"113", "ข้อผิดพลาด:  ตัวเลือก -lobtypes={0} ไม่ถูกต้อง"},
    {"114", "ข้อผิดพลาด: ตัวเลือก -builtintypes={0} ไม่ถูกต้อง"},
    {"117", "ข้อผิดพลาด: ไม่มีการสร้างสิ่งใดให้กับแพ็คเกจ {0} เนื่องจากไม่ได้ระบุ \"-methods=true\" ไว้"},
    {"119", "ข้อผิดพลาด: ตัวเลือก -usertypes={0} ไม่ถูกต้อง"},
    {"121", "ข้อผิดพลาด: อ่านไฟล์คุณสมบัติ \"{0}\" ไม่ได้"},
    {"122", "คำเตือน: คุณต้องการคลาส SQLData ที่พอร์ตไม่ได้"},
    {"126", "ข้อผิดพลาดภายใน: ดัชนีของวิธีไม่เข้ากับประเภท {0}  ระบบต้องการ {1} วิธีและพบ {2} วิธี"},
    {"130", "ข้อผิดพลาด: ไม่รองรับอีลิเมนต์อาเรย์ประเภท {0}"},
    {"131", "ข้อผิดพลาด SQL: {0} ขณะรีจิสเตอร์ {1} เป็นไดรเวอร์ JDBC"},
    {"132", "รีจิสเตอร์ {0} เป็นไดรเวอร์ JDBC ไม่ได้"},
    {"150", "ค่า -compatible ไม่ถูกต้อง: {0}  ค่านี้ต้องกำหนดเป็น ORAData หรือ CustomDatum"},
    {"151", "ค่า -access ไม่ถูกต้อง: {0}  ค่านี้ต้องเป็น ''ส่วนกลาง'' ''ป้องกันข้อมูล'' หรือ ''แพ็คเกจ''"},
    {"152", "คำเตือน: ไดรเวอร์ JDBC ไม่รองรับอินเตอร์เฟซ oracle.sql.ORAData  โปรดแมปกับ oracle.sql.CustomDatum แทน และใช้ -compatible=CustomDatum เพื่อไม่ให้ข้อความนี้ปรากฏขึ้นอีก"},
    {"153", "ค่า -context ไม่ถูกต้อง: {0}  ค่านี้ควรกำหนดเป็น ''สร้างขึ้น'' หรือ DefaultContext"},
    {"m1092", "   type-spec ประกอบด้วยชื่อที่คั่นด้วยโคลอนตั้งแต่ 1 - 3 ตัว"},
    {"m1093", "   ชื่อแรกคือประเภท SQL ที่จะแปล"},
    {"m1094", "   ชื่อตัวเลือกที่ 2 คือจาวาคลาสที่เกี่ยวข้อง"},
    {"m1095", "   ชื่อตัวเลือกที่ 3 คือชั้นที่สร้างโดย JPub,"},
    {"m1096", "   กรณีที่ไม่เหมือนกับชื่อที่ 2"},
    {"m1097", "   ตัวอย่างเช่น:"},
    {"m1098", "   -types=SCOTT.PERSON,SCOTT.AUTO:myPackage.myCar:myPackage.car"},
    {"m1099", "   -encoding=<การเข้ารหัสจาวาของไฟล์ -input และไฟล์ที่สร้างขึ้น>"},
    {"m1100", "JPub: Java Object Type Publisher, version 9.0.0.0.0 Beta"},
    {"m1101", "การเรียกใช้:"},
    {"m1102", "   jpub <ตัวเลือก>"},
    {"m1103", "JPub สร้างซอร์สโค้ด Java หรือ SQLJ ของเอ็นทิตี SQL ต่อไปนี้"},
    {"m1104", "   ประเภทออบเจกต์  ประเภทการเก็บข้อมูล  และแพ็คเกจ"},
    {"m1105", "   ประเภทและแพ็คเกจที่ JPub จะประมวลผลอาจอยู่ในไฟล์ -input"},
    {"m1106", "ตัวเลือกต่อไปนี้เป็นตัวเลือกที่จำเป็น: "},
    {"m1107", "   -props=<ไฟล์คุณสมบัติที่จะโหลดตัวเลือก>"},
    {"m1108", "   -driver=<ไดรเวอร์ JDBC>"},
    {"m1109", "   -input=<ไฟล์อินพุต>"},
    {"m1110", "   -sql=<รายการเอนทิตี sql>"},
    {"m1111", "ตัวเลือกอื่น ได้แก่:"},
    {"m1112", "   -case=mixed|same|lower|upper"},
    {"m1113", "   -errors=<ไฟล์เอาต์พุตข้อผิดพลาด>"},
    {"m1114", "   -implements=customdatum|sqldata"},
    {"m1115", "    (คลาสที่สร้างขึ้นใช้ oracle.sql.CustomDatum หรือ java.sql.SQLData)"},
    {"m1116", "   -mapping=objectjdbc|oracle|jdbc"},
    {"m1117", "   -dir=<ไดเรคทอรีหลักของไฟล์จาวาที่สร้างขึ้น>"},
    {"m1118", "   -outtypes=<ไฟล์ outtype>"},
    {"m1119", "   -package=<ชื่อแพ็คเกจ>"}, {"m1120", "   -omit_schema_names"},
    {"m1121", "   -url=<JDBC-URL>"}, {"m1122", "   -user=<ชื่อผู้ใช้>/<รหัสผ่าน>"},
    {"m1123", "   เนื้อหาของไฟล์ -input อาจมีเพียง:"},
    {"m1124", "      ผู้ใช้ SQL"}, {"m1125", "      พนักงานที่ใช้ SQL"},
    {"m1126", "   ระบบอาจเลือกประเภทและแพ็คเกจที่จะประมวลผลโดย JPub โดยใช้ตัวเลือก -sql"},
    {"m1127", "   ตัวอย่างเช่น  -sql=a,b:c,d:e:f เทียบเท่ากับรายการไฟล์ -input:"},
    {"m1128", "      SQL a"}, {"m1129", "      SQL b AS c"}, {"m1130", "      SQL d GENERATE e AS f"},
    {"m1131", "      (ดีฟอลต์: oracle.jdbc.driver.OracleDriver)"}, {"m1132", "      (ดีฟอลต์: jdbc:oracle:oci8:@)"},
    {"m1133", "   -methods=none|named|all"}, {"m1134", "   -builtintypes=jdbc|oracle"},
    {"m1135", "   -lobtypes=oracle|jdbc"}, {"m1136", "   -numbertypes=objectjdbc|jdbc|bigdecimal|oracle"},
    {"m1137", "   -usertypes=oracle|jdbc"}, {"m1138", "   ตัวเลือก 4 ตัวต่อไปนี้ใช้พิจารณาว่าจะสร้างจาวาประเภทใด"},
    {"m1139", "   ได้แก่ SQL ที่ผู้ใช้กำหนด  ตัวเลข  lob  และประเภทอื่น:"},
    {"m1150", "   -compatible=ORAData|CustomDatum"}, {"m1151", "   -access=public|protected|package"},
    {"m1152", "   -context=generated|DefaultContext"}
  };
}
