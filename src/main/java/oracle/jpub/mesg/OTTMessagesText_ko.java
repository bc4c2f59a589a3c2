/*
 * Supplies Korean text for the same message keys as a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for a Korean locale. Numeric keys are error and warning texts with
 * {0}/{1} slots that the caller fills. The "t" keys build the startup banner and the option help
 * table that lists each option with its default and meaning.
 */
package oracle.jpub.mesg;

import java.util.ListResourceBundle;

/**
 * The _ko suffix is what locale resolution keys on, so the class name and package must stay as
 * they are for Korean lookups to land here.
 */
public class OTTMessagesText_ko extends  ListResourceBundle  {
    /**
     * Called by ListResourceBundle when it first builds its lookup, and it takes every row of the
     * returned array as a key/value pair.
     */
    public  Object[][] getContents(){
        // Returns the static table directly; no copy is made.
        return contents;
    }
    /**
     * Row order has no effect on lookup; only the key strings matter. In the help rows, the first
     * 15 characters hold the option name and the next 15 hold the default, for example "userid"
     * followed by spaces and then "*none*". This keeps the description column aligned with the
     * header in t1103. The key set mirrors the other locale bundles so the same key yields the
     * same message in each language.
     */
    static  final Object[][] contents = {
                                        {"1101", "오류: CODE가 지정되지 않음"},
                                        {"1102", "오류: OUTTYPE 파일이 지정되지 않음"},
		      {"1103","오류: 부적합한 옵션 {0}={1}"},
		      {"1104", "오류: 구성 파일 \"{0}\"을(를) 읽을 수 없음"},
		      {"1105", "유형 {1}에서 변환할 속성 이름 {0}을(를) 찾을 수 없음"},
		      {"1106", "지정된 유형 이름이 너무 김"},

		      {"1107", "오류: INTYPE 파일에 유형 사양이 없음"},
		      {"1108", "경고: {0}이(가) 무시되었습니다. CODE=CPP로만 사용될 수 있음"},
		      {"1109", "오류: CODE=CPP 및 필수 매개변수 MAPFILE이 없음"},
		      {"1110", "오류: 필수 매개변수 HFILE이 없음"},
		      {"1113", "오류: 스키마에 유형이 없음"},
		      {"1114", "오류: 필수 매개변수 CPPFILE이 없음"},
		      {"1115","오류: 부적합한 옵션 {0}={1}"},
		      {"1116", "오류: INTYPE 파일에 SCHEMA_NAMES=FROM_INTYPE을 지정해야 함"},
		      {"1117", "하위 시스템에 의해 보고된 오류:\n{0} "},
		      {"1118", "접속을 등록할 수 없음"},
		      {"1119", "이름 {0}에 하나 이상의 부적합한 식별자 문자가 있음"},
		      {"1120", "이름 {0}의 모든 문자가 부적합한 식별자 문자임"},
		      {"1121", "속성 이름 {0}에 하나 이상의 부적합한 식별자 문자가 있음"},

		      {"t1100", "OTT: 릴리스 9.0.0.0.0 - {0} 제품"},
                                        {"t1101", "(c) Copyright 1999 Example Software Ltd.  All rights reserved."},
                                        {"t1102", "다음에서 시스템 기본 옵션 값을 가져옴: {0}"},
                                        {"t1103", "옵션 이름    현재 값  설명"},
                                        {"t1104", "-------------------------------------------------------------------------------"},
                                        {"t1105", "case           same           데이터베이스 이름 변환 시 수행할 대소문자 변환 종류"},
		      {"t1107", "code           *none*         코드가 생성될 호스트 언어"},
		      {"t1109", "config         *none*         구성 및 매개변수 지정 파일의 이름"},
		      {"t1111", "errtype        *none*         유형 파일 오류 메시지에 대한 목록 작성 파일의 이름"},
		      {"t1113", "hfile          *none*         생성된 선언에 대한 기본값 포함 파일의 이름"},
		      {"t1115", "initfile       *none*         초기화 함수에 대한 소스 파일의 이름"},
		      {"t1117", "initfunc       *none*         초기화 함수 이름"},
		      {"t1118", "intype         *none*         유형 정보에 대한 입력 파일의 이름" },
		      {"t1119", "outdir         *none*         생성된 소스 파일이 위치한 디렉토리"},
		      {"t1121", "outtype        *none*         유형 정보에 대한 출력 파일의 이름"},
		      {"t1122", "schema_names   always         outtype 파일에 스키마 이름을 쓰는 시기" },
		      {"t1123", "userid         *none*         사용자 이름/암호 [@dbname] 접속 문자열"},
		      {"t1124", "attraccess     protected      생성된 속성에 대한 액세스 [*]" },
		      {"t1125", "cppfile        *none*         C++ 메소드 구현을 위한 소스 파일의 이름 [*]"},
		      {"t1127", "mapfile        *none*         맵 등록 기능을 위한 소스 파일의 이름 [*]"},
		      {"t1129", "mapfunc        *none*         맵 등록 기능의 이름 [*]"},
		      {"t1130", "unicode        false          문자 데이터 유형에 유니코드 유형이 사용될 경우 [*]"},
		      {"t1132", "\"[*]\"은(는) 이 옵션이 C++ 호스트 언어(code=cpp)에 대해서만 적합하다는 것을 나타냄"},
		      {"t1133", "transitive     true           intype 파일에 언급되지 않은 유형 종속성이 변환될 경우"}
    };
}
