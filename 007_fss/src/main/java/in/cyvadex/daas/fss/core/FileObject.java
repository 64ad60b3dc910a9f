/*
 * Read-only record of a stored file that adds an id, final filename, upload time and version to
 * the request data.
 */
package in.cyvadex.daas.fss.core;

import java.util.Date;

public interface FileObject extends FileStorageRequest {

  String getId();

  String getFinalFilename();

  Date getUploadedAt();

  int getVersion();
}
