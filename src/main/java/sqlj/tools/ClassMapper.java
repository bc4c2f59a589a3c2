/*
 * Reads a whole class file into memory and walks it once, recording the offsets of every
 * line_number item and of the SourceFile index. It then patches those bytes and writes the file
 * back over itself. parse must run before mapLines and mapSourceFile, since both rely on the
 * offsets and the Utf8 table it fills. Any failure is caught in mainStatus and reported as status
 * 1; a failure before the write leaves the file unchanged.
 */
package sqlj.tools;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import sqlj.mesg.TranslatorErrors;

/**
 * Instruments a class file compiled from a generated .java file: the line
 * numbers of its line number tables are mapped back to the .sqlj source.
 * Unless in jdb mode, its source file attribute names the .sqlj file instead
 * of the .java file.
 */
public class ClassMapper {

    private byte m_buf[];	// the class file
    private int m_pos;		// read position in m_buf
    private String m_utf8[];	// Utf8 constants by pool index
    private int m_poolCount;	// constant_pool_count
    private int m_poolEnd;	// offset just past the constant pool
    private Vector m_lineOffsets = new Vector();  // offsets of line_number items
    private int m_sourceFileOffset = -1;	   // offset of sourcefile_index

    private ClassMapper(byte buf[]) {
	m_buf = buf;
    }

    /**
     * Maps the line numbers of one class file through a source mapper.
     *
     * @return 0 on success, 1 if the class file could not be instrumented
     */
    public static int mainStatus(String classFile, SourceMapper map, PrintWriter status, boolean jdbMode) {
	try {
	    File f = new File(classFile);
	    byte buf[] = new byte[(int)f.length()];
	    DataInputStream in = new DataInputStream(new FileInputStream(f));
	    in.readFully(buf);
	    in.close();

	    ClassMapper cm = new ClassMapper(buf);
	    cm.parse();
	    cm.mapLines(map);
	    // In jdb mode the buffer patched by mapLines is written as is. Otherwise mapSourceFile may
	    // return a longer copy holding one more constant.
	    byte out[] = jdbMode ? buf : cm.mapSourceFile();

	    FileOutputStream fos = new FileOutputStream(f);
	    fos.write(out);
	    fos.close();
	    return 0;
	} catch (Exception exn) {
	    status.println(TranslatorErrors.unableToInstrumentFrom(classFile, exn.toString()));
	    return 1;
	}
    }

    private void mapLines(SourceMapper map) {
	for (int i = 0; i < m_lineOffsets.size(); i++) {
	    int off = ((Integer)m_lineOffsets.elementAt(i)).intValue();
	    // Each stored line number goes through the mapper and is overwritten with the start line
	    // the mapper then reports.
	    map.tgtLineToSrc(u2(off), 1);
	    put2(off, map.startLine());
	}
    }

    /**
     * Points the source file attribute at a new Utf8 constant holding the
     * .sqlj file name, added at the end of the constant pool.
     */
    private byte[] mapSourceFile() throws IOException {
	if (m_sourceFileOffset < 0) {
	    return m_buf;
	}
	String name = m_utf8[u2(m_sourceFileOffset)];
	if (name == null || !name.endsWith(".java")) {
	    return m_buf;
	}
	name = name.substring(0, name.length() - ".java".length()) + ".sqlj";
	byte utf[] = name.getBytes("UTF8");
	// The new constant takes index m_poolCount, the first free one, and the count at offset 8
	// grows by one. Example: a count of 40 gives index 40 and a new count of 41.
	put2(m_sourceFileOffset, m_poolCount);
	put2(8, m_poolCount + 1);

	// Three bytes for the tag and the u2 length, plus the name bytes, are inserted at the end of
	// the pool. Both patches above were made in m_buf before this copy, so the offsets recorded by
	// parse were still valid when they were applied.
	byte out[] = new byte[m_buf.length + 3 + utf.length];
	System.arraycopy(m_buf, 0, out, 0, m_poolEnd);
	out[m_poolEnd] = 1;	// CONSTANT_Utf8
	out[m_poolEnd + 1] = (byte)(utf.length >> 8);
	out[m_poolEnd + 2] = (byte)utf.length;
	System.arraycopy(utf, 0, out, m_poolEnd + 3, utf.length);
	System.arraycopy(m_buf, m_poolEnd, out, m_poolEnd + 3 + utf.length, m_buf.length - m_poolEnd);
	return out;
    }

    /*
    ** Class file reading
    */

    private void parse() throws IOException {
	if (u4(0) != 0xCAFEBABE) {
	    throw new IOException("not a class file");
	}
	m_poolCount = u2(8);
	m_utf8 = new String[m_poolCount];
	// Entries start at offset 10, after the magic, the two version numbers and the pool count.
	// Index 0 is unused, hence the loop from 1.
	m_pos = 10;
	for (int i = 1; i < m_poolCount; i++) {
	    int tag = m_buf[m_pos++];
	    switch (tag) {
		case 1:		// Utf8
		    int len = u2(m_pos);
		    m_utf8[i] = new String(m_buf, m_pos + 2, len, "UTF8");
		    m_pos += 2 + len;
		    break;
		case 5:		// Long
		case 6:		// Double
		    m_pos += 8;
		    // Long and Double occupy two pool slots, so the next index is skipped.
		    i++;	// takes two entries
		    break;
		case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
		    m_pos += 4;
		    break;
		case 15:	// MethodHandle
		    m_pos += 3;
		    break;
		case 7: case 8: case 16: case 19: case 20:
		    m_pos += 2;
		    break;
		default:
		    throw new IOException("bad constant pool tag " + tag);
	    }
	}
	m_poolEnd = m_pos;
	m_pos += 6;			// access, this, super
	m_pos += 2 + 2 * u2(m_pos);	// interfaces
	readMembers();			// fields
	readMembers();			// methods
	readAttributes();
    }

    private void readMembers() {
	int count = u2(m_pos);
	m_pos += 2;
	for (int i = 0; i < count; i++) {
	    m_pos += 6;		// access, name, descriptor
	    readAttributes();
	}
    }

    private void readAttributes() {
	int count = u2(m_pos);
	m_pos += 2;
	for (int i = 0; i < count; i++) {
	    // Attributes are recognized by their Utf8 name, and the u4 length lets unrecognized ones
	    // be skipped whole.
	    String name = m_utf8[u2(m_pos)];
	    int len = u4(m_pos + 2);
	    int start = m_pos + 6;
	    if ("Code".equals(name)) {
		// Inside Code the nested attributes hold the LineNumberTable. The header, the bytecode and
		// the exception table (8 bytes per entry) are stepped over before reading them.
		m_pos = start + 4;				// max_stack, max_locals
		m_pos += 4 + u4(m_pos);				// code
		m_pos += 2 + 8 * u2(m_pos);			// exception table
		readAttributes();
	    } else if ("LineNumberTable".equals(name)) {
		int n = u2(start);
		for (int j = 0; j < n; j++) {
		    // Each entry is start_pc then line_number, 4 bytes each, after a u2 count. The second
		    // u2 is recorded, so entry 1 sits at start + 8.
		    m_lineOffsets.addElement(new Integer(start + 2 + 4 * j + 2));
		}
	    } else if ("SourceFile".equals(name)) {
		m_sourceFileOffset = start;
	    }
	    // Resetting to start + len keeps the walk aligned whatever the nested read consumed.
	    m_pos = start + len;
	}
    }

    private int u2(int off) {
	return ((m_buf[off] & 0xff) << 8) | (m_buf[off + 1] & 0xff);
    }

    private int u4(int off) {
	// Values of 0x80000000 and above come out negative, which is why the magic check compares
	// against the int literal with the same bits.
	return (u2(off) << 16) | u2(off + 2);
    }

    private void put2(int off, int value) {
	m_buf[off] = (byte)(value >> 8);
	m_buf[off + 1] = (byte)value;
    }
}
