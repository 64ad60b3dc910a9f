/*
 * Adds setters for the final filename, upload time and version, while the id stays read-only.
 */
package in.cyvadex.daas.fss.core;

import java.util.Date;

public interface MutableFileObject extends FileObject {

  void setFinalFilename(String finalFilename);

  void setUploadedAt(Date uploadedAt);

  void setVersion(int version);
}
