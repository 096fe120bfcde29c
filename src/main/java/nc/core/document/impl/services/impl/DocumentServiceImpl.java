/*
 * Lists documents by running the version filter query and turning each matched version into a
 * details object built from the version and its document.
 */
package nc.core.document.impl.services.impl;

import nc.core.baseDb.utils.PageUtils;
import nc.core.document.impl.dao.DocumentVersionDao;
import nc.core.document.impl.entity.document.Document;
import nc.core.document.impl.services.DocumentService;
import nc.core.document.impl.utils.DocumentTypeUtils;
import nc.core.document.util.domain.document.DocumentDetails;
import nc.core.document.util.domain.document.DocumentVersionFilter;
import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DocumentServiceImpl implements DocumentService {

    @Autowired
    private DocumentVersionDao documentVersionDao;

    @Override
    @Transactional(readOnly = true)
    public PagedListWithDetails<DocumentDetails> list(DocumentVersionFilter filter) {
        return PageUtils.newPagedListWithDetails(documentVersionDao.list(filter), version -> {
            Document document = version.getDocument();
            // The name comes from the version, not the document. Level and field list stay null,
            // and the type is converted with both flags false.
            return new DocumentDetails(document.getUuid(), version.getName(),
                    DocumentTypeUtils.toDetails(document.getType(), false, false), null, null, document.getResourceStatusEnum());
        });
    }
}
