/*
 * Korean texts for the PRO codes, as a ListResourceBundle selected by the _ko suffix, with
 * parent-bundle fallback.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileErrorsText_ko extends ListResourceBundle
{
  /**
   * Returns the static table, which ListResourceBundle indexes on first use.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * In PRO-0008 and PRO-0009, {0} is followed by a particle written to fit either spelling,
   * whatever name is inserted.
   */
  private static final Object[][] contents = {
     { "PRO-0007",
       "부적합한 양식(modality): {0}"},
     { "PRO-0008",
       "프로파일 {0}을(를) 인스턴스화할 수 없음"},
     { "PRO-0009",
       "직렬화된 프로파일 {0}을(를) 인스턴스화할 수 없음"},
     { "PRO-0010",
       "프로파일이 아님: {0}"},
     { "PRO-0016",
       "부적합한 명령문 유형: {0}"},
     { "PRO-0018",
       "부적합한 실행 유형: {0}"},
     { "PRO-0019",
       "부적합한 결과 집합 유형: {0}"},
     { "PRO-0012",
       "부적합한 롤: {0}"},
     { "PRO-0014",
       "부적합한 기술자: {0}"},
  };
}
