/*
 * Contract for handing callers one stored GridFS file, as represented by the legacy MongoDB
 * driver.
 */
package in.cyvadex.daas.fss.mongodb.service;

import com.mongodb.gridfs.GridFSDBFile;

public interface GridFSDBFileProvider {

    public GridFSDBFile getGridFSDBFile();
}
