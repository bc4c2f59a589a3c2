/*
 * Supplies Korean display text for the semantics checker's options as a ListResourceBundle, found
 * by ResourceBundle lookup for a Korean locale. Keys pair an option name with .range or
 * .description, plus the shared default and nodefault labels. Keys not listed here, such as a
 * range for user, password or url, are looked up in a parent bundle if one exists.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Semantics checker options presentation support.
 */
public class SemanticOptionsText_ko extends ListResourceBundle
{
/**
 * Returns the shared static array itself. ListResourceBundle reads it on the first lookup and
 * builds its own key map from the pairs.
 */
public Object[][] getContents() {
    return contents;
}
/**
 * Hangul literals rely on the compiler reading the source in the right encoding.
 */
static final Object[][] contents = {
    {"default", "기본값"},
    {"nodefault", "기본값 없음"},
    {"warn.range", "all,none,verbose,noverbose,null,nonull,"
            + "precision,noprecision,portable,noportable,"
            + "strict,nostrict,cast,nocast"},
    {"warn.description", "옵션을 설정 또는 설정 해제하기 위한 플래그나 플래그 목록입니다. 플래그는 순서대로 처리됩니다."},
    {"online.range", "Java 클래스 이름 또는 클래스 이름 목록"},
    {"online.description", "온라인 확인을 위해 등록될 SQLChecker 구현입니다. 접속 컨텍스트로 태그 처리됩니다."},
    {"offline.range", "Java 클래스 이름"},
    {"offline.description", "오프라인 확인을 위해 등록될 SQLChecker 구현입니다. 접속 컨텍스트로 태그 처리됩니다."},
    {"driver.range", "Java 클래스 이름 또는 클래스 이름 목록"},
    {"driver.description", "등록될 JDBC 드라이버입니다."},
    {"cache.range", "부울 값(yes,no, true,false, on,off, 1,0)"},
    {"cache.description", "데이터베이스 접속을 피하기 위해 SQL 검사 결과 캐싱을 배치할지 여부입니다."},
    {"default-url-prefix.range", "JDBC URL 접두어"},
    {"default-url-prefix.description", "\"jdbc:\"(으)로 시작되지 않는 URL에 접두어로 사용하는 문자열입니다. 공백일 경우 접두어가 사용되지 않습니다."},
    {"user.description", "데이터베이스 사용자의 이름입니다. 접속 컨텍스트로 태그 처리됩니다. 이 옵션에 공백이 아닌 값을 지정하면 온라인 확인이 설정됩니다."},
    {"password.description", "데이터베이스 사용자의 암호입니다. 제공되지 않을 경우 대화식으로 조회됩니다. 접속 컨텍스트로 태그 처리됩니다."},
    {"url.description", "데이터베이스 접속을 설정하기 위한 JDBC URL입니다. 접속 컨텍스트로 태그 처리됩니다."}
    };
}
