/*
 * Supplies localized text for a SQLJ translator's command-line options as a key-value resource
 * bundle. Each option has a ".range" entry that describes the values it accepts and a
 * ".description" entry that explains what it does, while "cause" and "action" label the parts of
 * an error explanation. Java's ResourceBundle lookup picks this class for the Thai locale by its
 * "_th" name suffix. ListResourceBundle then reads the pairs through getContents the first time a
 * key is looked up.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Callers obtain this through ResourceBundle.getBundle with a Thai locale rather than constructing
 * it directly, and any key not found here is looked up in the parent bundle when that lookup chain
 * supplies one.
 */
public class TranslatorOptionsText_th extends ListResourceBundle {
    /**
     * Each row is a two-element pair with a String key first and its text second;
     * ListResourceBundle throws on a null key or value, and a repeated key would leave only the
     * later pair in its lookup table. Every boolean option shares the same range text listing
     * yes/no, true/false, on/off and 1/0.
     */
    static final Object[][] contents = {
        {"cause", "สาเหตุ:"},
        {"action", "การดำเนินการ:"},
        {"help.description", "show help synopsis"},
        {"version.description", "show the build version"},
        {"props.range","ชื่อไฟล์"},
        {"props.description", "the name of a property file from which to load options"},
        {"compile.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"compile.description","เปิดหรือปิดการคอมไพล์ไฟล์จาวาที่สร้างขึ้น"},
        {"profile.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"profile.description","เปิดหรือปิดการปรับแต่งโปรไฟล์"},
        {"status.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"status.description","เปิดหรือปิดการแสดงสถานะการประมวลผล SQLJ"},
        {"log.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"log.description", "แฟลกที่ให้ผู้ใช้ส่งล็อกจากจาวาคอมไพเลอร์เพื่อแมปเลขที่บรรทัด"},
        {"v.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"v.description",
	"ขอข้อมูลการแมปบรรทัดรายงานการทำงาน verbose"},
        {"linemap.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"linemap.description",
"ใช้หรือไม่ใช้ไฟล์คลาสที่มีเลขที่บรรทัดจากไฟล์ที่มาของ sqlj"},
        {"jdblinemap.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"jdblinemap.description",
"การทำงานที่คล้ายกับ -linemap ยกเว้นแต่ว่ามีการใช้ชื่อไฟล์จาวาและการคัดลอกไฟล์ .sqlj ทับไฟล์ .java  ซึ่งทำให้มีการใช้ JDB ในคลาสที่นำมาใช้"},
        {"checksource.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"checksource.description",
"เปิดหรือปิดการตรวจสอบไฟล์ที่มา (.sqlj และ .java) ขณะแปลค่าประเภท"},
        {"checkfilename.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"checkfilename.description",
         "เปิดหรือปิดการตรวจสอบความสัมพันธ์ระหว่างชื่อไฟล์ที่มาของคลาสส่วนกลางกับชื่อจาวาคลาส"},
        {"codegen.range", "iso, oracle  หรือชื่อจาวาคลาส"},
        {"codegen.description",
"การระบุตัวสร้างรหัส  ชื่อ ansi เป็นชื่อแทนของ iso  ที่อาจเป็นชื่อของการใช้จาวาคลาส sqlj.framework.codegen.CodeGeneratorFactory และใช้เพื่อสร้างไฟล์ .java และ .ser จากรหัส .sqlj"},
        {"explain.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"explain.description",
"ปิดหรือเปิดคำอธิบายสาเหตุ/การดำเนินการในข้อความแสดงข้อผิดพลาด"},
        {"ser2class.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"ser2class.description",
"ปิดหรือเปิดการแปลงค่าโปรไฟล์ที่กำหนดลำดับในคลาสไฟล์  ซึ่งอาจจะต้องรัน SQLJ ในเบราเซอร์บางตัว"},
        {"encoding.range", "การเข้ารหัสจาวา"},
        {"encoding.description",
"ระบุอินพุตและเอาต์พุตจากการเข้ารหัสไฟล์ที่มา  หากไม่กำหนดตัวเลือกนี้ไว้ ระบบจะเข้ารหัสไฟล์ตามคุณสมบัติ \"file.encoding\" ของระบบ"},
        {"d.range", "ไดเรคทอรี"},
        {"d.description",
"รูทไดเรคทอรีที่มีไฟล์ *.ser ที่สร้างขึ้น  ตัวเลือกนี้จะผ่านค่าไปยังจาวาคอมไพเลอร์"},
        {"compiler-executable.range", "ชื่อไฟล์"},
        {"compiler-executable.description",
"ชื่อจาวาคอมไพเลอร์ที่รันได้"},
        {"compiler-encoding-flag.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"compiler-encoding-flag.description",
"ระบุว่าจาวาคอมไพเลอร์รับค่าแฟลก -encoding ได้หรือไม่"},
        {"compiler-pipe-output-flag.range", "ค่าบูลีน (yes,no, true,false, on,off, 1,0)"},
        {"compiler-pipe-output-flag.description",
"ระบุว่าจาวาคอมไพเลอร์รับค่าระบบ javac.pipe.output อย่างถูกต้องหรือไม่"},
        {"compiler-output-file.range", "ชื่อไฟล์"},
        {"compiler-output-file.description",
"ชื่อไฟล์ที่เรียกเอาต์พุตของจาวาคอมไพเลอร์ถ้าไม่ระบุระบบจะใช้ stdout เป็นเอาต์พุต"},
        {"default-customizer.range", "ชื่อจาวาคลาส"},
        {"default-customizer.description", "ชื่อตัวปรับแต่งโปรไฟล์ที่ใช้เป็นดีฟอลต์"},

   };

    /**
     * Returns the static array itself, not a copy; ListResourceBundle calls this once, when it
     * first needs a value, and copies the pairs into its own map, so later changes to the array
     * would not reach lookups.
     */
    public Object[][] getContents() {
	return contents;
    }
}
